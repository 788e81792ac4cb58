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
  // Shop orders (issues 16, 17): a submitted order is unpaid (state 0), then paid (1), then received (2).
  '/weshop/order/WsOrderSubmit': (q) => { const o = { tid: Math.max(...data.orders.map((x) => x.tid)) + 1, title: 'Item ' + q.ItemId, price: 10, count: +q.BuyCount, skuId: +q.SkuId, comment: q.BuyComment, receiverId: +q.ReceiverId, deliver: q.deliver, state: 0 }; data.orders.push(o); return ok({ tradeId: o.tid, requiresPayment: q.deliver !== 'cod' }); },
  '/weshop/order/WsOrderPay': (q) => { const o = order(q.TID); if (!o) return fail('No such order: ' + q.TID); o.payType = +q.PayType; return ok({ orderNo: 'PAY' + o.tid + '-' + q.PayType, request: 'order ' + o.tid }); },
  '/pay/PayGet': (q) => { const o = order(q.SourceID); return o ? ok({ orderNo: 'PAY' + o.tid + '-' + q.PayType, request: 'order ' + o.tid }) : fail('No such order: ' + q.SourceID); },
  // My orders, newest first, Count a page; Op=confirm with TID confirms receipt first. FilterType 1-3: orders in state FilterType-1.
  '/weshop/order/WsMyOrders': (q) => {
    if (q.Op === 'confirm' && order(q.TID)) order(q.TID).state = 2;
    const all = data.orders.filter((o) => !(+q.FilterType) || o.state === q.FilterType - 1).reverse(), n = +q.Count || 20;
    return ok({ pageCount: Math.ceil(all.length / n), orders: all.slice((q.Page - 1) * n, q.Page * n).map(orderJson) });
  },
  '/weshop/order/WsOrderDetail': (q) => { const o = order(q.TID); return o ? ok({ order: orderJson(o), receiver: data.receiver, summary: { message: o.count + ' items', cost: '¥' + (o.price * o.count).toFixed(2) } }) : fail('No such order: ' + q.TID); },
  '/weshop/order/WsLogisticCompany': (q) => ({ status: { success: true, message: '', actions: [{ title: 'SF Express', actionParam: 'Company=sf&TID=' + q.TID }, { title: 'EMS', actionParam: 'Company=ems&TID=' + q.TID }] } }),
  '/weshop/order/WsLogistic': (q) => {
    const t = (h) => { const d = new Date(Date.now() - h * 3600000), p = (n) => String(n).padStart(2, '0'); return d.getFullYear() + '-' + p(d.getMonth() + 1) + '-' + p(d.getDate()) + ' ' + p(d.getHours()) + ':' + p(d.getMinutes()) + ':' + p(d.getSeconds()); };
    return data.logistics[q.Company] ? ok({ entries: data.logistics[q.Company].map((e) => ({ time: t(e.hoursAgo), text: e.text })) }) : fail('No tracking from this company yet');
  },
  '/weshop/order/WsOrderArgue': (q) => { if (!q.msg) return { StatusInfo: { success: false, message: 'Say what went wrong' } }; (order(q.TID) || {}).argue = q.msg; return { StatusInfo: { success: true, message: '' } }; },
  // The action call: the answer that data.json holds for the ActionID.
  '/action/Result': (q) => data.actions[q.ActionID] || fail('No such action: ' + q.ActionID),
};

function order(tid) { return data.orders.find((o) => o.tid === +tid); }
// An order as the client reads it (WeShopOrder): its row and the actions its state offers.
function orderJson(o) {
  const act = (actionType, title, more) => Object.assign({ actionType, title, sourceId: String(o.tid), params: 'TID=' + o.tid }, more || {});
  const actions = [[act(244, 'Pay'), act(17004, 'Complain')], [act(17002, 'Logistics'), act(235, 'Confirm receipt', { params: 'TID=' + o.tid + '&Op=confirm' })], [act(17003, 'Evaluate'), act(17004, 'Complain')]][o.state];
  return { tid: o.tid, actions, items: [{ goods: String(o.tid), title: o.title, subtitle: 'Order ' + o.tid, remark: o.comment || '', price: o.price, count: o.count, imageUrl: '/img/order' + o.tid + '.png', action: act(17001, 'Order ' + o.tid), actions }] };
}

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
