// Stand-in for the app's own backend, which can't be had here. Serves every URL the client
// requests from stubs/data.json, and keeps what the client sends in memory for its run, so that
// what a screen writes, the next read returns. Node.js, no packages.
// Listens on the port of the app's base-URL setting (src/main/res/values/strings.xml), or $PORT.
'use strict';
const http = require('http');
const fs = require('fs');
const path = require('path');
const zlib = require('zlib');

const dataFile = path.join(__dirname, 'data.json');
let data;
// What the client sent this run: each request with its fields and files, by path.
let sent;
function reset() {
  data = JSON.parse(fs.readFileSync(dataFile, 'utf8'));
  sent = {};
}
reset();

function ok(extra) { return Object.assign({ status: { success: true, message: '' } }, extra || {}); }
function fail(message) { return { status: { success: false, message: message } }; }

// A small solid PNG for every image URL: its colour comes from the URL, so that images differ.
function png(seed) {
  let h = 0;
  for (const c of seed) h = (h * 31 + c.charCodeAt(0)) >>> 0;
  const w = 16, rgb = [h & 255, (h >> 8) & 255, (h >> 16) & 255];
  const row = Buffer.concat([Buffer.from([0]), Buffer.from(Array(w).fill(rgb).flat())]);
  const crcTable = Array.from({ length: 256 }, (_, n) => { let c = n; for (let k = 0; k < 8; k++) c = c & 1 ? 0xedb88320 ^ (c >>> 1) : c >>> 1; return c >>> 0; });
  const crc = (b) => { let c = 0xffffffff; for (const x of b) c = crcTable[(c ^ x) & 255] ^ (c >>> 8); return (c ^ 0xffffffff) >>> 0; };
  const chunk = (type, body) => { const len = Buffer.alloc(4); len.writeUInt32BE(body.length); const t = Buffer.from(type); const c = Buffer.alloc(4); c.writeUInt32BE(crc(Buffer.concat([t, body]))); return Buffer.concat([len, t, body, c]); };
  const ihdr = Buffer.alloc(13); ihdr.writeUInt32BE(w, 0); ihdr.writeUInt32BE(w, 4); ihdr[8] = 8; ihdr[9] = 2;
  return Buffer.concat([Buffer.from([137, 80, 78, 71, 13, 10, 26, 10]), chunk('IHDR', ihdr), chunk('IDAT', zlib.deflateSync(Buffer.concat(Array(w).fill(row)))), chunk('IEND', Buffer.alloc(0))]);
}

// Form fields of a urlencoded or multipart body; files as {file, type, size}.
function parseBody(req, raw) {
  const type = req.headers['content-type'] || '';
  const m = /boundary=(.+)$/.exec(type);
  if (!m) return Object.fromEntries(new URLSearchParams(raw.toString('utf8')));
  const fields = {};
  for (const part of raw.toString('latin1').split('--' + m[1])) {
    const i = part.indexOf('\r\n\r\n');
    if (i < 0) continue;
    const head = part.slice(0, i), body = part.slice(i + 4, part.length - 2);
    const name = /name="([^"]*)"/.exec(head), file = /filename="([^"]*)"/.exec(head);
    if (!name) continue;
    fields[name[1]] = file ? { file: file[1], size: body.length } : Buffer.from(body, 'latin1').toString('utf8');
  }
  return fields;
}

// The endpoints, by path without the page extension. Each takes the query and form fields.
const routes = {
  // Update check: offers data.update while the app's version (current) is older; its download makes it current.
  '/utility/Update': (q, req) => { const u = data.update; return u.version !== u.current ? ok({ version: u.version, size: u.size, downloadUrl: 'http://' + req.headers.host + '/download/Update.aspx' }) : fail('You have the newest version'); },
  '/download/Update': () => { data.update.current = data.update.version; return 'client ' + data.update.version; },
  // New content (data.newContent) after LastID: the http check counts it, the socket push says a line.
  '/content/NewCheck': (q) => { const n = data.newContent.filter((c) => c.id > Number(q.LastID || 0)), c = n[n.length - 1] || {}; return ok({ newCount: n.length, lastId: String(c.id || q.LastID || 0), content: c.content || '', zhuiType: c.zhuiType || 0, zhuiId: c.zhuiId || 0 }); },
  '/push/Listen': (q) => data.newContent.some((c) => c.id > Number(q.LastID || 0)) ? 'new\n' : '',
  // Accounts (data.accounts): login checks the password; registration adds one; edits change it.
  '/passport/UserLogin': (q) => { const a = data.accounts.find((x) => x.username === q.u); return a && a.password === q.p ? ok({ loginString: a.loginString }) : fail('Wrong user name or password'); },
  '/passport/UserReg': (q) => { if (data.accounts.some((x) => x.username === q.UserName)) return fail('This user name is taken'); const a = { username: q.UserName, password: q.PassWord, phone: q.UserPhone || '', email: q.UserEmail || '', loginString: 'LS' + Math.random().toString(36).slice(2) }; data.accounts.push(a); return ok({ value: a.loginString, loginString: a.loginString }); },
  '/passport/UserPswEdit': (q) => { const a = data.accounts.find((x) => x.loginString === q.LoginStr); if (!a) return fail('Please log in first'); if (a.password !== q.OldPassWord) return fail('The old password is wrong'); a.password = q.NewPassWord; return ok({ status: { success: true, message: 'Your password has been changed' } }); },
  '/passport/UserNameEdit': (q) => { const a = data.accounts.find((x) => x.loginString === q.LoginStr); if (!a) return fail('Please log in first'); if (a.password !== q.PassWord) return fail('The password is wrong'); if (!q.NewUserName || data.accounts.some((x) => x.username === q.NewUserName)) return fail('This user name is taken'); a.username = q.NewUserName; a.loginString = 'LS' + Math.random().toString(36).slice(2); return ok({ status: { success: true, message: 'Your user name has been changed' }, loginString: a.loginString }); },
  // The action call: the answer that data.json holds for the ActionID.
  '/action/Result': (q) => data.actions[q.ActionID] || fail('No such action: ' + q.ActionID),
};

const server = http.createServer((req, res) => {
  const chunks = [];
  req.on('data', (c) => chunks.push(c));
  req.on('end', () => {
    const url = new URL(req.url, 'http://localhost');
    const route = url.pathname.replace(/\.(aspx|ashx)$/, '');
    if (/\.(png|jpe?g|gif)$/i.test(url.pathname) || route.startsWith('/img/')) {
      res.writeHead(200, { 'Content-Type': 'image/png' });
      return res.end(png(url.pathname));
    }
    const q = Object.assign(Object.fromEntries(url.searchParams), parseBody(req, Buffer.concat(chunks)));
    if (route === '/__reset') { reset(); res.writeHead(200); return res.end('{}'); }
    if (route === '/__sent') { res.writeHead(200, { 'Content-Type': 'application/json' }); return res.end(JSON.stringify(sent)); }
    const handler = routes[route];
    if (!handler) { res.writeHead(404); return res.end(JSON.stringify(fail('Not found: ' + route))); }
    (sent[route] = sent[route] || []).push(q);
    const answer = handler(q, req);
    res.writeHead(200, { 'Content-Type': typeof answer === 'string' ? 'text/html; charset=utf-8' : 'application/json; charset=utf-8' });
    res.end(typeof answer === 'string' ? answer : JSON.stringify(answer));
  });
});

const strings = fs.readFileSync(path.join(__dirname, '..', 'src', 'main', 'res', 'values', 'strings.xml'), 'utf8');
const port = process.env.PORT || /name="base_url">http:\/\/[^:<]+:(\d+)/.exec(strings)[1];
server.listen(port, '127.0.0.1', () => console.log('stub server on port ' + port));
